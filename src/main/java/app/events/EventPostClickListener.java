package app.events;

import android.view.View;

import events.TabSwitchEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventPostClickListener implements View.OnClickListener {
    public EventPostClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // Every click posts the same TabSwitchEvent(0), the library tab, to the default EventBus,
        // whatever view was clicked.
        EventBus.getDefault().post(new TabSwitchEvent(0));
    }
}

package app.events;

import android.view.View;

import events.UiEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventPostClickListener implements View.OnClickListener {
    public EventPostClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int mode = EventsScreen.mode;
        // Every click posts the same UiEvent(0) to the default EventBus, whatever view was
        // clicked.
        EventBus.getDefault().post(new UiEvent(0));
    }
}

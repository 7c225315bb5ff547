/*
 * Builds and drives a loading dialog from an inflated layout holding a spinning ring, a
 * load-circle view, a text label, and right and wrong result views. The constructor wires these
 * views, applies the shared static defaults (view size, text size, close delay, message, cancel
 * flag) and leaves state at 0. show() hides the swappable views, then reveals the ring with a
 * fresh endless animator for state 0, or the load-circle view for state 1. When the right or wrong
 * view finishes drawing, scheduleClose posts a delayed message. The handler for that message calls
 * dismissDialog, which clears pending messages, stops the ring animator and dismisses the dialog.
 */
package app.loading;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseBindingActivity;

import com.xiasuhuei321.loadingdialog.view.FinishDrawListener;
import com.xiasuhuei321.loadingdialog.view.LVCircularRing;
import com.xiasuhuei321.loadingdialog.view.LoadCircleView;
import com.xiasuhuei321.loadingdialog.view.RightDiaView;
import com.xiasuhuei321.loadingdialog.view.WrongDiaView;

import happy.color.number.zen.coloring.paint.art.R;

import java.util.ArrayList;

import loadingconfig.LoadingDefaults;

public final class LoadingDialogController implements FinishDrawListener {
    /**
     * One instance is shared by every controller and is read only in the constructor, so a change
     * here affects only controllers built after it.
     */
    public static final LoadingDefaults defaults = new LoadingDefaults();
    public LVCircularRing ring;
    public final LoadingDialog dialog;
    public Context context;
    public LinearLayout layout;
    public final Handler handler;
    public TextView messageView;
    public RightDiaView rightView;
    public WrongDiaView wrongView;
    public LoadCircleView loadCircleView;
    public ArrayList views;
    /**
     * When true, the dialog is set not cancelable and LoadingDialog ignores back presses; the
     * constructor replaces this value with the shared default.
     */
    public boolean cancelable = true;
    /**
     * The wait before a finished right or wrong view closes the dialog. It stays 1000 ms unless
     * the defaults give a value of zero or more.
     */
    public long delayMillis = 1000;
    /**
     * Picks what show() reveals: 0 shows the ring, 1 shows the load-circle view, and any other
     * value shows neither.
     */
    public int state = 0;

    public LoadingDialogController(BaseBindingActivity context) {
        // Created with the no-argument Handler constructor, so it binds to the looper of the
        // thread running this constructor, which must have one. Every message dismisses the
        // dialog, whatever its what value.
        this.handler = new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public final void handleMessage(Message message) {
                LoadingDialogController controller = LoadingDialogController.this;
                controller.dismissDialog();
                controller.getClass();
            }
        };
        this.context = context;
        // Inflated without a parent, so the content layout params set on the dialog below decide
        // its size.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, null);
        this.layout = view.findViewById(R.id.dialog_view);
        this.ring = view.findViewById(R.id.lv_circularring);
        this.messageView = view.findViewById(R.id.loading_text);
        this.rightView = view.findViewById(R.id.rdv_right);
        this.wrongView = view.findViewById(R.id.wv_wrong);
        this.loadCircleView = view.findViewById(R.id.lcv_circleload);
        // Raw list of the four swappable views, which show() hides before revealing one of them;
        // the text label is not in it.
        this.views = new ArrayList();
        this.views.add(this.ring);
        this.views.add(this.rightView);
        this.views.add(this.wrongView);
        this.views.add(this.loadCircleView);
        // Both result views report back to scheduleClose on this controller.
        this.rightView.setOnDrawFinishListener(this);
        this.wrongView.setOnDrawFinishListener(this);
        this.dialog = new LoadingDialog(this, context);
        this.dialog.setCancelable(!this.cancelable);
        // The value -1 is MATCH_PARENT, used for both width and height.
        this.dialog.setContentView(this.layout, new LinearLayout.LayoutParams(-1, -1));
        this.dialog.setOnDismissListener(new LoadingDismissListener(this));
        LoadingDefaults defaults = LoadingDialogController.defaults;
        // Overwrites the flag set a few lines earlier with the shared default. Each setCancelable
        // call here passes the inverse of the flag.
        this.dialog.setCancelable(!(this.cancelable = defaults.cancelable));
        this.wrongView.setRepeatTime(0);
        this.rightView.setRepeatTime(0);
        int size = defaults.size;
        // A negative default size keeps the layout's own sizes. Otherwise, a size of 120 sets the
        // right, wrong and ring params to 120 by 120 pixels.
        if (size >= 0) {
            ViewGroup.LayoutParams params = this.rightView.getLayoutParams();
            params.height = size;
            params.width = size;
            this.rightView.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = this.wrongView.getLayoutParams();
            params2.height = size;
            params2.width = size;
            this.wrongView.setLayoutParams(params2);
            ViewGroup.LayoutParams params3 = this.ring.getLayoutParams();
            params3.height = size;
            params3.width = size;
        }
        float textSize = defaults.textSize;
        // A negative text size keeps the layout's size. Unit 2 is TypedValue.COMPLEX_UNIT_SP, so a
        // value of 14 means 14 sp.
        if (!((double) textSize < 0.0)) {
            this.messageView.setTextSize(2, textSize);
        }
        // A negative default delay keeps the 1000 ms fallback.
        long delay = defaults.delayMillis;
        if (delay >= 0)
            this.delayMillis = delay;
        String message = defaults.message;
        // A null message hides the label entirely instead of showing empty text.
        if (message != null) {
            this.messageView.setVisibility(View.VISIBLE);
            this.messageView.setText(message);
        } else {
            this.messageView.setVisibility(View.GONE);
        }
        this.state = 0;
    }

    public final void dismissDialog() {
        // Drops any pending delayed close, so it cannot fire after this dismissal.
        this.handler.removeCallbacksAndMessages(null);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            LVCircularRing ring = this.ring;
            // The ring's animator field i stays null until show() has run with state 0.
            if (ring.i != null) {
                ring.clearAnimation();
                ring.i.setRepeatCount(1);
                ring.i.cancel();
                ring.i.end();
            }
            dialog.dismiss();
        }
    }

    @Override
    public final void scheduleClose(View view) {
        // A wrong view posts message 2 and any other view posts message 1, both after delayMillis.
        // The handler treats both the same way, so with the 1000 ms default the dialog closes one
        // second after drawing finishes.
        boolean isWrong = view instanceof WrongDiaView;
        Handler handler = this.handler;
        if (isWrong)
            handler.sendEmptyMessageDelayed(2, delayMillis);
        else
            handler.sendEmptyMessageDelayed(1, delayMillis);
    }

    public final void show() {
        // Hides all four swappable views first, so only the view chosen below ends up visible.
        for (View view : (ArrayList<View>) views) {
            if (view.getVisibility() != View.GONE)
                view.setVisibility(View.GONE);
        }
        int state = this.state;
        Dialog dialog = this.dialog;
        if (state == 0) {
            this.ring.setVisibility(View.VISIBLE);
            this.loadCircleView.setVisibility(View.GONE);
            dialog.show();
            LVCircularRing ring = this.ring;
            // Stops any earlier animator before creating a new one, so two animators never update
            // the same ring.
            if (ring.i != null) {
                ring.clearAnimation();
                ring.i.setRepeatCount(1);
                ring.i.cancel();
                ring.i.end();
            }
            // Animates from 0 to 1 once a second and repeats without end, since repeat count -1 is
            // ValueAnimator.INFINITE, restarting from 0 each time. Each value goes to
            // RingAnimatorUpdateListener.
            ring.i = ValueAnimator.ofFloat(0.0F, 1.0F);
            ring.i.setDuration(1000L);
            ring.i.setInterpolator(new LinearInterpolator());
            ring.i.setRepeatCount(-1);
            ring.i.setRepeatMode(ValueAnimator.RESTART);
            ring.i.addUpdateListener(new RingAnimatorUpdateListener(ring));
            ring.i.addListener(new RingAnimatorEndAdapter());
            if (!ring.i.isRunning())
                ring.i.start();
        } else if (state == 1) {
            this.loadCircleView.setVisibility(View.VISIBLE);
            this.ring.setVisibility(View.GONE);
            dialog.show();
        }
    }

}

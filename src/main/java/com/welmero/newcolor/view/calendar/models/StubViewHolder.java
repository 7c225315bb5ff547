/*
 * Holder whose animation-progress and finish callbacks both do nothing.
 */
package com.welmero.newcolor.view.calendar.models;

public class StubViewHolder extends AbstractViewHolder {
    @Override
    public void onAnimate(float progress) {

    }

    @Override
    public void onFinish(boolean expand) {

    }
}

/*
 * Runs after ThreeStatusSwitch has been laid out. It puts the thumb on the current mode's option
 * and fills stopPositions with each option's y. The switch height is added as a final entry so
 * that the last option's interval has an end.
 */
package com.lordano.onlymusic.widget;

class SwitchLayoutRunnable implements Runnable {

    final ThreeStatusSwitch switchView;

    SwitchLayoutRunnable(ThreeStatusSwitch tss) {
        switchView = tss;
    }

    @Override
    public void run() {
        switchView.thumbCard.setY(switchView.optionContainer.getChildAt(switchView.currentMode).getY());
        switchView.containerHeight = switchView.getHeight();
        int childCount = switchView.optionContainer.getChildCount();
        switchView.stopPositions = new float[childCount + 1];
        for (int i = 0; i < childCount; i++) {
            switchView.stopPositions[i] = switchView.optionContainer.getChildAt(i).getY();
        }
        switchView.stopPositions[childCount] = switchView.containerHeight;
    }
}

/*
 * Pairs an ExpButton with the ViewGroup holding it as an ExpButtonCallback, storing only the two
 * references.
 */
package com.lanbenia.calendar.kor.ui;

import android.view.ViewGroup;

import ads.ExpButtonCallback;

final class ExpButtonContainer implements ExpButtonCallback {
    final ExpButton button;
    final ViewGroup container;

    ExpButtonContainer(ExpButton button, ViewGroup container) {
        this.button = button;
        this.container = container;
    }
}

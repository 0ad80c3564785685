/*
 * Commands to show the panel or the list; MusicPresenter implements them.
 */
package com.lordano.onlymusic.module.main.presenter;

/**
 * 控制接口，由MusicPresenter实现
 */

public interface MusicControl {
    void showPanel();    //展开
    void showList();     //伸缩
}

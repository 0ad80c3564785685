package com.lordano.onlymusic.module.main.presenter;

/**
 * 控制接口，由MusicPresenter实现
 */

public interface MusicControl {
    /**
     * In MusicPresenter, play shows the panel and pause shows the list.
     */
    void play();       //展开
    void pause();      //伸缩
}

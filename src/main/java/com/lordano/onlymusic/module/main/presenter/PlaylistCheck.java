package com.lordano.onlymusic.module.main.presenter;

/**
 * 空接口，由PlaylistCheckPresenter实现
 */

public interface PlaylistCheck {
}

/*
 * Contract for loading stored push messages as a list.
 */
package com.lordano.onlymusic.module.settings.datasource;

import java.util.List;

public interface PushMessageSource {
    List getPushMessages();
}

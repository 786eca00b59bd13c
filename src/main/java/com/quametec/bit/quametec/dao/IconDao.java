/*
 * Declares icon storage: a bulk insert returning long ids, an observable icon list, and clearing
 * all icons.
 */
package com.quametec.bit.quametec.dao;

import androidx.lifecycle.LiveData;

import com.quametec.bit.quametec.entity.Icon;

import java.util.List;

public interface IconDao {

    long[] insertAll(List<Icon> icons);

    LiveData<List<Icon>> getIconsLiveData();

    void deleteAll();

}

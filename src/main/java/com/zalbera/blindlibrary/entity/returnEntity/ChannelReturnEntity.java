/*
 * Holds a response whose result wraps a list of ChannelEntity items, on top of the BaseEntity
 * fields; callers read it through getResult().getData().
 */
package com.zalbera.blindlibrary.entity.returnEntity;

import com.zalbera.blindlibrary.common.BaseEntity;
import com.zalbera.blindlibrary.entity.ChannelEntity;

import java.util.List;

/**
 * 频道返回
 */
public class ChannelReturnEntity extends BaseEntity{

    ChannelListEntity result;
    /**
     * This is a non-static inner class, so each instance needs an enclosing ChannelReturnEntity.
     */
    public class ChannelListEntity {
        List<ChannelEntity> list;

        public List<ChannelEntity> getData() {
            return list;
        }

        public void setData(List<ChannelEntity> data) {
            this.list = data;
        }
    }

    public ChannelListEntity getResult() {
        return result;
    }
}

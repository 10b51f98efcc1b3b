/*
 * Wraps a list of per-product CommonHandsEntity entries together with a version number,
 * serializable as one unit.
 */
package cn.renmetix.ones.pages.trade.td.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 常用手数 列表
 */
@Keep
public class CommonHandsListBean implements Serializable {

    // 版本号
    public int version;

    public List<CommonHandsEntity> data;

}

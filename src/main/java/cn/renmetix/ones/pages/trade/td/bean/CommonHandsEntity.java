/*
 * Pairs a product code with its list of frequently used hand counts and a flag recording whether
 * that list was changed; Serializable, so it can be stored or passed as a whole.
 */
package cn.renmetix.ones.pages.trade.td.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 常用手数 bean
 */
@Keep
public class CommonHandsEntity implements Serializable {

    // 商品代码
    public String prodCode;

    // 常用手数
    public List<Integer> integers;

    // 常用手数是否被修改
    public boolean isChanged;

    /**
     * The flag starts false here; the three-argument constructor lets the caller restore a saved
     * value.
     */
    public CommonHandsEntity(String prodCode, List<Integer> integers) {
        this.prodCode = prodCode;
        this.integers = integers;
        isChanged = false;
    }

    public CommonHandsEntity(String prodCode, List<Integer> integers, boolean isChanged) {
        this.prodCode = prodCode;
        this.integers = integers;
        this.isChanged = isChanged;
    }
}

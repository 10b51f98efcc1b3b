/*
 * Holds one key string and one value string, set together by the two-argument constructor or left
 * null by the empty one.
 */
package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

@Keep
public class AssetDetailItemEntity {

    public String key;
    public String value;

    public AssetDetailItemEntity() {
    }

    public AssetDetailItemEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

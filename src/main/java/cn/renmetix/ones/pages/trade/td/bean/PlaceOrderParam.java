/*
 * Carries order parameters (product code, direction, amount and an int deal type) as a Parcelable,
 * so one instance can travel inside an Intent or Bundle. writeToParcel, the Parcel constructor and
 * readFromParcel all use one field order.
 */
package cn.renmetix.ones.pages.trade.td.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class PlaceOrderParam implements Parcelable {

    public String mProdCode;
    public String mDirection;
    public String mAmount;
    public int mDealType;

    public PlaceOrderParam(){}

    /**
     * Reads three strings and then the int in exactly the order writeToParcel writes them;
     * changing the order on one side only would misalign every later field.
     */
    public PlaceOrderParam(Parcel in) {
        mProdCode = in.readString();
        mDirection = in.readString();
        mAmount = in.readString();
        mDealType = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and typed arrays from a parcel.
     */
    public static final Creator<PlaceOrderParam> CREATOR = new Creator<PlaceOrderParam>() {
        @Override
        public PlaceOrderParam createFromParcel(Parcel in) {
            return new PlaceOrderParam(in);
        }

        @Override
        public PlaceOrderParam[] newArray(int size) {
            return new PlaceOrderParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a parcel in the same order as the constructor.
     */
    public void readFromParcel(Parcel in) {
        mProdCode = in.readString();
        mDirection = in.readString();
        mAmount = in.readString();
        mDealType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProdCode);
        dest.writeString(mDirection);
        dest.writeString(mAmount);
        dest.writeInt(mDealType);
    }
}

/*
 * Holds the 9202 request and response bodies (message type 14001, exchange code 9202) and pulls
 * one named column out of the parsed response rows.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.quotation.transfer.req.MobileReq9202;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9202;

import java.util.ArrayList;

public class M9202Service extends ServiceBase {
    public MobileReq9202 request = new MobileReq9202();
    public MobileRsp9202 response = new MobileRsp9202();

    public M9202Service() {
        reqBody = request;
        rspBody = response;
        msgType = 14001;
        exchCode = 9202;
    }

    @Override
    public void parseRspBody(byte[] xlsMsg) {
        super.parseRspBody(xlsMsg);
    }

    /**
     * Reads whatever response the most recent parse left, so call it only after parseRspBody. The
     * result has one entry per hlm_result row, in row order, each holding that row's value for
     * key.
     */
    public ArrayList<String> getLineData(String key) {
        int kDataLength = response.hlm_result.size();
        ArrayList<String> data = new ArrayList<>(kDataLength);

        for (int i = 0; i < kDataLength; i++) {
            data.add(response.hlm_result.get(i).get(key));
        }
        return data;
    }
}

/*
 * Encodes and decodes a sequence of length-field-value records and maps each record onto a public
 * field of the subclass by reflection. Subclasses fill mIndex2NameMap with index-to-name pairs.
 * parse looks names up there, while toBytes walks the public fields and looks indices up in the
 * reverse map, which is built lazily. Three overridable getters set the length width, the index
 * width and the offset added to the length.
 */
package cn.renmetix.ones.quotation.msg;

import cn.renmetix.ones.quotation.exception.QuoSocketException;

import com.ylink.transfer.mobilemsg.common.uitls.Constant;
import com.ylink.transfer.mobilemsg.common.uitls.MsgUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LfvMsgBase {
    /**
     * Keys are decimal strings of the field index; values may carry spaces, which lookups trim.
     */
    protected Map<String, String> mIndex2NameMap = new HashMap<>();
    protected Map<String, String> mName2IndexMap = new HashMap<>();

    public LfvMsgBase() {
    }

    /**
     * <pre>
     * Description: LFV解析
     * </pre>
     */
    public void parse(byte[] buff) throws Exception {
        this.parse(0, buff);
    }

    public void parse(int pos, byte[] buff) throws Exception {

        if (pos < 0) {
            throw new QuoSocketException(QuoSocketException.MESSAGE_RECEIVE_ERROR, "invalid LFV offset: " + pos);
        }

        // Each pass consumes one record: an L-byte length, an F-byte index, then the value. The
        // loop ends once one byte or none remains.
        while (pos < (buff.length - 1)) {
            if (buff.length - pos < this.getLenByL() + this.getLenByF()) {
                throw new QuoSocketException(QuoSocketException.MESSAGE_RECEIVE_ERROR, "truncated LFV field at " + pos);
            }
            // The stored length counts index plus value plus getLenStart. For example, with L=2
            // and F=1, bytes 00 33 give 51-48=3, which leaves a 2-byte value.
            int flen = byteToInt(buff, pos, this.getLenByL()) - this.getLenStart();
            pos += this.getLenByL();
            int findex = byteToInt(buff, pos, this.getLenByF());
            pos += this.getLenByF();
            int vlen = flen - this.getLenByF();
            if (vlen < 0 || vlen > buff.length - pos) {
                throw new QuoSocketException(QuoSocketException.MESSAGE_RECEIVE_ERROR, "invalid LFV field length: " + flen);
            }
            String fvalue = new String(buff, pos, vlen, Constant.CFG_CHARSET_NAME);
            pos += vlen;

            // Records whose index has no mapped name are consumed and dropped.
            String fname = this.getFieldNameByFieldIndex(findex);
            if (fname != null && fname.length() > 0) {
                MsgUtil.setFieldValue(this, fname, fvalue);
            }
        }
    }

    public void buildName2FieldMap() {
        // Built only while empty, so index entries added after the first name lookup are not
        // reflected.
        if (this.mName2IndexMap.size() <= 0) {
            Set<String> keyList = this.mIndex2NameMap.keySet();
            for (String key : keyList) {
                String value = this.mIndex2NameMap.get(key);
                this.mName2IndexMap.put(value.trim(), key);// 去掉空格
            }
        }
    }

    public int byteToInt(byte[] src, int pos, int len) {
        int nRet = 0;
        for (int i = pos; i < pos + len; i++) {
            // Big-endian and unsigned per byte: bytes 01 02 with len 2 give 0x0102 = 258.
            nRet += (((int) src[i]) & 0xff) << (8 * (len - 1 - (i - pos)));
        }
        return nRet;
    }

    public int getLenStart() {
        return 48;
    }

    public int getLenByL() {
        return 2;
    }

    public int getLenByF() {
        return 1;
    }

    public String getDebugValues() {
        StringBuffer sb = new StringBuffer();

        // Any exception ends the walk and returns the text built so far, possibly without the
        // closing brace.
        try {
            sb.append("{");

            Field[] fields = this.getClass().getFields();
            for (int i = 0; i < fields.length; i++) {
                sb.append(fields[i].getName() + "=");
                sb.append(MsgUtil.getFieldValue(this, fields[i]));
                sb.append(",");
            }

            sb.append("}");

        } catch (Exception ex) {

        }

        return sb.toString();
    }


    /**
     * <pre>
     * Description: 根据域名获取域索引
     * </pre>
     */
    public int getFieldIndexByFieldName(String fieldName) {
        this.buildName2FieldMap();
        String fieldIndex = this.mName2IndexMap.get(fieldName);
        if (fieldIndex == null)
            return -1;
        else
            return Integer.parseInt(fieldIndex);
    }

    /**
     * <pre>
     * Description: 根据域索引获取域名
     * </pre>
     */
    public String getFieldNameByFieldIndex(int fieldIndex) {
        String fieldName = this.mIndex2NameMap.get(String.valueOf(fieldIndex));
        if (fieldName != null) {
            fieldName = fieldName.trim();
        }
        return fieldName;
    }


    /*
     * Description: 整数按大端序写入字节数组的 len 个字节
     */
    public byte[] intToByte(int num, byte[] body, int pos, int len) {
        for (int i = 0; i < len; i++) {
            // Writes the lowest byte last: num 51 with len 2 stores 00 33. Bits beyond len bytes
            // are dropped.
            body[pos + len - 1 - i] = (byte) ((num >> (8 * i)) & 0xFF);
        }

        return body;
    }

    public byte[] toBytes() throws Exception {
        // getFields returns public fields only, inherited ones included, so the protected maps are
        // never encoded.
        Field[] fields = this.getClass().getFields();

        int pos = 0;
        // 初始分配3倍空间
        byte[] body = new byte[fields.length * 3];

        for (int i = 0; i < fields.length; i++) {
            String fieldName = fields[i].getName();
            int fieldIndex = this.getFieldIndexByFieldName(fieldName);
            if (fieldIndex == -1) {
                continue;
            }

            String fieldValue = MsgUtil.getFieldValue(this, fields[i]);
            // Null or empty values emit no record, so parse leaves such fields at their defaults.
            if (fieldValue != null && fieldValue.length() > 0) {
                byte[] aBytes = MsgUtil.StringToBytes(fieldValue);

                // Grows when the remaining space cannot hold this record, adding room for it plus
                // three bytes per field still to visit.
                if ((body.length - 1 - pos) < (this.getLenByL() + this.getLenByF() + aBytes.length)) {
                    byte[] xxpBody = new byte[body.length + (this.getLenByL() + this.getLenByF() + aBytes.length) + (fields.length - i) * 3];
                    System.arraycopy(body, 0, xxpBody, 0, body.length);
                    body = xxpBody;
                }

                // The length written is index width plus value bytes plus getLenStart, the inverse
                // of the subtraction in parse.
                this.intToByte(this.getLenByF() + aBytes.length + this.getLenStart(), body, pos, this.getLenByL());
                pos += this.getLenByL();
                this.intToByte(fieldIndex, body, pos, this.getLenByF());
                pos += this.getLenByF();
                System.arraycopy(aBytes, 0, body, pos, aBytes.length);
                pos += aBytes.length;
            }
        }

        // Trims spare capacity so the result holds exactly the records written.
        if (body.length > pos) {
            byte[] newBody = new byte[pos];
            System.arraycopy(body, 0, newBody, 0, pos);
            body = newBody;
        }

        return body;

    }
}

/*
 * Empty class with no fields, kept through code shrinking by @Keep.
 */
package cn.renmetix.ones.pages.mine.data

import androidx.annotation.Keep

@Keep
class VerificationCodeEntity {
    //短信验证码返回参数
}

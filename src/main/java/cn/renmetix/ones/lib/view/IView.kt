package cn.renmetix.ones.lib.view

import android.os.Bundle
import android.view.View

/**
 * 页面基础接口
 */
interface IView {

    /**
     * 显示Toast消息
     * @param msg 消息内容
     */
    fun showToast(msg: String?)

    /**
     * 显示弹出对话框
     * @param msg 消息内容
     */
    fun showDialog(msg: String?)

    /**
     * 显示提示框
     * @param msg 消息内容
     */
    fun showAlert(msg: String?)

    /**
     * 隐藏弹出对话框
     */
    fun hideDialog()

    /**
     * 显示进度对话框
     * @param type 对话框类型
     */
    fun showProgressDialog(type:Int)

    /**
     * 隐藏进度对话框
     */
    fun hideProgressDialog()

    /**
     * 显示键盘
     * @param view 当前视图
     */
    fun showSoftInput(view: View?)

    /**
     * 隐藏键盘
     */
    fun hideSoftInput()

    /**
     * 页面跳转
     * @param clazz 页面Activity类
     * @param bundle 页面参数
     */
    fun startPage(clazz: Class<*>?, bundle: Bundle?)

    /**
     * 结束页面
     */
    fun finishPage()
}

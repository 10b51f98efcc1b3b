/*
 * Declares the GET request for version information. The parameters travel in the query string, and
 * the response arrives as an RxJava Observable of ResultBean.
 */
package cn.renmetix.ones.pages.mine.api

import cn.renmetix.ones.lib.bean.VersionEntity
import cn.renmetix.ones.net.bean.ResultBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UpdateService {

    @GET("open/home/v1/getVersionInfo")
    fun getVersion(@QueryMap params: Map<String, String>): Observable<ResultBean<VersionEntity?>>

}

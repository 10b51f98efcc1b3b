/*
 * Checks that a SocketManager pointed at a port where nothing listens makes sendRequest throw
 * QuoSocketException with code SERVICE_CONNECT_ERROR. The free port is found by opening a
 * ServerSocket on port 0 and closing it at once.
 */
package cn.renmetix.ones.quotation.socket

import cn.renmetix.ones.AppTest
import cn.renmetix.ones.quotation.business.M9403Service
import cn.renmetix.ones.quotation.exception.QuoSocketException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.net.ServerSocket

class SocketManagerTest : AppTest() {

    @Test
    fun anUnreachableQuoteServerFailsTheRequest() {
        val closedPort = ServerSocket(0).use { it.localPort }
        val failure = assertThrows(QuoSocketException::class.java) {
            SocketManager("127.0.0.1", closedPort).sendRequest(M9403Service().requestBean)
        }
        assertEquals(QuoSocketException.SERVICE_CONNECT_ERROR, failure.code)
    }
}

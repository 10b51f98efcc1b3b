/*
 * Empty FileProvider subclass that inherits all its behavior unchanged.
 */
package cn.renmetix.ones.lib.config

import androidx.core.content.FileProvider

class OnesFileProvider : FileProvider() {
}

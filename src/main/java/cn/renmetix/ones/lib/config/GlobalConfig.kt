package cn.renmetix.ones.lib.config

import cn.renmetix.ones.lib.enums.EnvEnum

object GlobalConfig {
    /**
     * Picks the environment once at start-up; type 1 selects PRODUCTION_ENV.
     */
    @JvmField
    val env: EnvEnum = EnvEnum.getEnvByType(1)
}

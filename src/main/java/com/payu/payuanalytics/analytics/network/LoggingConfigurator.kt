/*
 * Ktor logging setup that is passed as the configuration block when Logging is installed. It keeps
 * the default logger but sets a level that turns logging off.
 */
package com.payu.payuanalytics.analytics.network

import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging

/**
 * Implementing Function1 lets the object itself be passed wherever install expects a lambda.
 */
object LoggingConfigurator : Function1<Logging.Config, Unit> {
    override fun invoke(config: Logging.Config) {
        config.run {
            logger = Logger.DEFAULT
            // NONE logs nothing for any call.
            level = LogLevel.NONE
        }
    }

}

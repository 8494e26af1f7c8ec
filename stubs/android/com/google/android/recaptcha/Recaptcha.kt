// Stand-in for the reCAPTCHA Enterprise client for Android, which no registry here serves. Written from this
// project's callers. reCAPTCHA is an outside sign-in service: getClient succeeds for any non-blank site key and
// execute returns a non-empty token made here, so the sign-up request still carries one.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        if (siteKey.isBlank()) Result.failure(Exception("INVALID_SITEKEY")) else Result.success(StandInClient)

    private object StandInClient : RecaptchaClient {
        override suspend fun execute(action: RecaptchaAction): Result<String> =
            Result.success("standin-" + action.action + "-" + UUID.randomUUID())
    }
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction): Result<String>
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")
    }
}

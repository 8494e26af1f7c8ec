package com.dratavan.app.models

/**
 * The reply of v6/autotop/activate as CallingFragment reads it: the same body as ResponseCode.
 */
typealias CheckBalanceApiResponse = ResponseCode

/*
 * Lets this package refer to the request model's WalletsDetail type as WalletsDetails.
 */
package com.dratavan.app.models.slab_model

typealias WalletsDetails = com.dratavan.app.models.request_model.WalletsDetail

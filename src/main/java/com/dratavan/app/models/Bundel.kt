/*
 * Lets code in this package refer to the plan_model Bundel type without importing it.
 */
package com.dratavan.app.models

typealias Bundel = com.dratavan.app.models.plan_model.Bundel

/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.dratavan.app.usage;

public final class App_ComponentTreeDeps {}

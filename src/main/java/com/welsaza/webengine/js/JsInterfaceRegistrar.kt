/*
 * Exposes the given MisterJSInterface object to page scripts by adding it to the registry under
 * the name MRInterface.
 */
package com.welsaza.webengine.js

import web.jsbridge.JsInterface
import web.jsbridge.JsInterfaceRegistry

class JsInterfaceRegistrar(
        private val misterJSInterface: MisterJSInterface,
        private val jsInterfaceRegistry: JsInterfaceRegistry
) {

    fun register() {
        jsInterfaceRegistry.addInterface(JsInterface(
                "MRInterface",
                misterJSInterface
        ))
    }
}

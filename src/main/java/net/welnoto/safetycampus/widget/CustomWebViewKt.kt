@file:JvmName("CustomWebViewKt")

package net.welnoto.safetycampus.widget

var currentTab = ""

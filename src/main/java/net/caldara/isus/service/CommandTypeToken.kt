/*
 * Gson type token that captures Command for parsing JSON into that model.
 */
package net.caldara.isus.service

import com.google.gson.reflect.TypeToken

import net.caldara.isus.model.Command

class CommandTypeToken : TypeToken<Command>()

/*
 * Gson type token that captures SECommand for parsing JSON into that model.
 */
package net.caldara.isus.service

import com.google.gson.reflect.TypeToken

import net.caldara.isus.model.SECommand

class SECommandTypeToken : TypeToken<SECommand>()

/*
 * Declares an empty class with no members, state or behaviour.
 */
package net.welnoto.safetycampus.api

class APIResponseExternalSyntheticBackport0

/*
 * Declares a marker interface with no members.
 */
package com.alvavia.unifihome.teleport.common.traits

interface TerminalState

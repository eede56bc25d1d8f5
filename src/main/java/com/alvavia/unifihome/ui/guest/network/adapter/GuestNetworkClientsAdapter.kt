/*
 * Declares a class with no members, constructor parameters or behaviour.
 */
package com.alvavia.unifihome.ui.guest.network.adapter

class GuestNetworkClientsAdapter

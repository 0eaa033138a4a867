/*
 * Only IDLE makes changePlayerState create a player; any other state releases it.
 */
package com.valvanor.wendylive.player.business.player

enum class PlayerState{
    IDLE,LOADING,PLAYING
}

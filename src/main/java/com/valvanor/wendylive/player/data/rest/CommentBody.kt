package com.valvanor.wendylive.player.data.rest

//{ comment: '' };
class CommentBody(val comment :String)

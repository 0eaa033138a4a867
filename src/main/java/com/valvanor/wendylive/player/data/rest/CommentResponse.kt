package com.valvanor.wendylive.player.data.rest

//{"comment": [ {json object}, ... ]}
class CommentResponse(val comment :List<CommentEntity>)

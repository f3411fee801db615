package com.sina.lottery.user.entity;

/**
 * Comment access of the signed-in user, carried along with a news comment.
 */
public class CommentAccessEntity {
}

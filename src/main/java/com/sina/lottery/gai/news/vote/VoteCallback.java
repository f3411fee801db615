/*
 * Receives the three vote outcomes: limited, failed with a message, or succeeded.
 */
package com.sina.lottery.gai.news.vote;

import com.sina.lottery.gai.news.entity.VoteResultEntity;

public interface VoteCallback {

    public void onVoteLimited();

    public void onVoteFailed(String message);

    public void onVoteSucceeded(VoteResultEntity entity, int index);

}

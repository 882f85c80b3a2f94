/*
 * Interface through which the game checks connection state, requests leaderboards, submits scores
 * and calls kill.
 */
package com.dalrilor.game;

public interface ActionResulter {

	public boolean isConnected();
	public boolean GPisConnected();
	public void connectWithAlert();
	public void getLeaderBoards(String board);
	public void submitScore(String board,long score);
	public void kill();

}

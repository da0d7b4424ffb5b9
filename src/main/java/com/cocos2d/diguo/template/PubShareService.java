/*
 * Holds one eagerly built instance that the activity registers with as the game's handler, and
 * forwards money changes straight to the native game through DDJni.
 */
package com.cocos2d.diguo.template;

/**
 * The one shared link between the activity and the native game.
 */
public class PubShareService {
	private static final PubShareService instance = new PubShareService();
	private GameHandlerInterface gameHandler;

	public static PubShareService getInstance()
	{
		return instance;
	}

	public void setGameHandler(GameHandlerInterface handler)
	{
		gameHandler = handler;
	}

	/** Adds money to the game's total, which the native game keeps. */
	public void changeTotalMoney(int money)
	{
		DDJni.nativeChangeTotalMoney(money);
	}
}

/*
 * Stopwatch in milliseconds whose static fields let every instance share one start time, stop time
 * and running flag.
 */
package me.Pushy.utill;

public class HighscoreTime{

	public static long started;
	public static long stopped;
	
	public static boolean active;
	
	public void startGame() {
		if(!active) {
			active = true;
			started = System.currentTimeMillis();
		}
	}
	
	public void stopGame() {
		if(active) {
			active = false;
			stopped = System.currentTimeMillis();
		}
	}
	
	/**
	 * Measures up to now while running, otherwise up to the stop: started 1000 and stopped 4500
	 * gives 3500.
	 */
	public long getLaufzeit() {
		long time = 0;
		
		if(active)
			time = System.currentTimeMillis();
		else
			time = stopped;
		
		return time - started;
	}
	
	public boolean istAktiv() {
		return active;
	} 
}

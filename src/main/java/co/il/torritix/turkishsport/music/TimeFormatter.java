/*
 * Converts millisecond positions into clock text and into percentages for progress displays.
 */
package co.il.torritix.turkishsport.music;

public class TimeFormatter {

	public String formatDuration(long milliseconds){
					
		int seconds = (int) (milliseconds / 1000) % 60 ;
	    int minutes = (int) ((milliseconds / (1000*60)) % 60);
	    int hours   = (int) (milliseconds / (1000*60*60));
	    
	    String hoursString = "";
	    String minutesString = "";
	    String secondsString = "";
	    
		if(hours > 0)
			hoursString = hours+":";
	    
		minutesString = minutes+":";
	    
	    if(seconds < 10) 
	    	secondsString = "0"+seconds;
	    else
	    	secondsString = ""+seconds;
	    
	    // Hours appear only when nonzero, and minutes are not zero-padded. For 3725000 ms this
	    // gives 1, 2 and 5, which come out as "1:2:05".
	    return hoursString+minutesString+secondsString;
		
	}
	
	public int getPercent(long currentDuration, long totalDuration){
		Double percentage = (double) 0;
		
		long currentSeconds = (int) (currentDuration / 1000);
		long totalSeconds = (int) (totalDuration / 1000);
		// Both values are cut to whole seconds first, so 30500 of 120000 ms gives 30/120 = 25. A
		// total under one second gives NaN or Infinity, which intValue turns into 0 or
		// Integer.MAX_VALUE.
		percentage = (((double)currentSeconds)/totalSeconds)*100;
		return percentage.intValue();
	}
	
	public int scaleByPercent(int percent, int maximum){
		// maximum/1000 is integer division, so the result is a whole number of thousands. For
		// example, 25 percent of 120000 is 120 * 0.25 = 30, which returns 30000.
		return (int) ((maximum/1000) * (((double) percent)/100))*1000;
	}
	
}

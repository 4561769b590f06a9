package com.evneza.biology;

import java.util.Random;

public class Utility {

	/**
	 * Returns the numbers 1 to iNoOfQuestions in random order, e.g. {2, 3, 1} for 3.
	 * iNoOfQuestions must be at least 1. Duplicates are redrawn, so the last slots may take many
	 * draws.
	 */
	public int[] getRandomNumber(int iNoOfQuestions)
	{
		Random oRandom = new Random();  
  	     		
        int[] iFinalNo = new int[iNoOfQuestions];
        
       
        
        System.out.println("Array Length : "+iFinalNo.length);
        
        
        
        boolean bFlag=false;  
  	    int iNo=0;
  	    int y=0;
  	    
  	    // Draw until the array is filled with distinct numbers; the unfilled slot
  	    // is always checked too, so 0 is never taken
  	    for(;;)
		{
	        iNo=oRandom.nextInt(iNoOfQuestions+1);
	        for(int x=0;x<=y;x++)
	        {
	        	
	        	if(iNo==iFinalNo[x])
	        	{
	        		bFlag=true;
	        		break;
	        	}
	        }
			
	        if(bFlag)
	        {
	        	bFlag=false;
	        }
	        else
	        {
	        	System.out.println("Number : "+iNo);
	        	iFinalNo[y]=iNo;
	        	y++;
	        	if(y>(iNoOfQuestions-1))
	        	{
	        		break;
	        	}
	        }   
	    }  
	         
	    return iFinalNo;  
        
	}

}

/*
 * Plain record of one chapter's number, title and quiz file names; it is Serializable so it can
 * travel as an Intent extra between activities.
 */
package com.evneza.biology;

import java.io.Serializable;

public class Chapters implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public String Subject;
	public String ChapterNumber;
	public String ChapterTitle;
	public String ObjectiveFileName;
	public String TrueFalseFileName;
	public String FillintheBlankFileName;
}

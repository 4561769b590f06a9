/*
 * Serializable holder for one question: its text, four answer options and the correct answer in
 * TrueAnswer.
 */
package com.evneza.biology;

import java.io.Serializable;

public class Question implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String Question;
	public String Answer1;
	public String Answer2;
	public String Answer3;
	public String Answer4;
	public String TrueAnswer;
}

package com.evneza.biology;

/**
 * Fill in the Blank quiz. QuestionnaireObjective already runs this type from its own question file,
 * so this screen is that quiz under the name the question type list starts.
 */
public class QuestionnaireFillIn extends QuestionnaireObjective {
}

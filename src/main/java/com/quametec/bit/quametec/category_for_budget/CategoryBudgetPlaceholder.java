package com.quametec.bit.quametec.category_for_budget;

/**
 * Declares no members, so it carries no state or behaviour.
 */
class CategoryBudgetPlaceholder {
}

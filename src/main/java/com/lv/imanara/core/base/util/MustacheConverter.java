/*
 * Renders a Mustache-like template from keywords and added lists, which persist until clear.
 * convert2 builds a context stack with the keyword map on top and the lists beneath it, the last
 * added list nearest the top. render walks the tags and resolves each name from the top down. A
 * section pushes each item as a new context while its body is rendered recursively.
 */
package com.lv.imanara.core.base.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mustache形式のHTMLテンプレート変換
 * {{Key}} (HTMLエスケープ), {{{Key}}} (そのまま), {{#Key}}…{{/Key}} と {{^Key}}…{{/Key}} (セクション) に対応する。
 * キーワードの値が優先され、addListで渡したMapのエントリもセクション名・キーとして参照できる。
 */
public class MustacheConverter {

    /**
     * Group 1 is an optional third brace that marks raw output, group 2 is the section, inverted
     * or closing marker, and group 3 is the name. Spaces around the name are allowed.
     */
    private static final Pattern TAG = Pattern.compile("\\{\\{(\\{?)([#^/]?)\\s*([^}\\s]+)\\s*\\}?\\}\\}");

    private final Map<String, Object> mKeywords = new HashMap<>();
    private final List<Object> mLists = new ArrayList<>();

    public void addKeyword(String key, String value) {
        mKeywords.put(key, value);
    }

    public void addList(Object list) {
        mLists.add(list);
    }

    public void clear() {
        mKeywords.clear();
        mLists.clear();
    }

    public String convert2(String template) {
        if (template == null) {
            return null;
        }
        Deque<Object> contexts = new ArrayDeque<>();
        for (Object list : mLists) {
            contexts.push(list);
        }
        // Pushed last, so keywords take precedence over any list Map entry with the same name.
        contexts.push(mKeywords);
        return render(template, contexts);
    }

    private String render(String template, Deque<Object> contexts) {
        StringBuilder out = new StringBuilder();
        Matcher m = TAG.matcher(template);
        int pos = 0;
        while (m.find(pos)) {
            out.append(template, pos, m.start());
            pos = m.end();
            String type = m.group(2);
            String name = m.group(3);
            Object value = lookup(name, contexts);
            // A plain or raw tag with no value, or a stray closing tag, emits nothing.
            if (type.isEmpty()) {
                if (value != null) {
                    out.append(m.group(1).isEmpty() ? escape(String.valueOf(value)) : String.valueOf(value));
                }
            } else if (!"/".equals(type)) {
                // The body runs from just after the opening tag to the matching close, and output
                // resumes after the close at close[1].
                int[] close = findClose(template, name, pos);
                String inner = template.substring(pos, close[0]);
                if ("^".equals(type)) {
                    if (!isTruthy(value)) {
                        out.append(render(inner, contexts));
                    }
                } else if (isTruthy(value)) {
                    // An Iterable repeats the body once per element. Any other truthy value
                    // renders it once with that value as the context.
                    Iterable<?> items = value instanceof Iterable ? (Iterable<?>) value : Collections.singletonList(value);
                    for (Object item : items) {
                        contexts.push(item);
                        out.append(render(inner, contexts));
                        contexts.pop();
                    }
                }
                pos = close[1];
            }
        }
        out.append(template.substring(pos));
        return out.toString();
    }

    private int[] findClose(String template, String name, int from) {
        Matcher m = TAG.matcher(template);
        int depth = 0;
        while (m.find(from)) {
            from = m.end();
            // Tags with other names are skipped. Same-named openers raise depth so that nested
            // sections match their own close: in {{#a}}{{#a}}x{{/a}}{{/a}}, the first close ends
            // the inner section.
            if (!name.equals(m.group(3))) {
                continue;
            }
            if ("/".equals(m.group(2))) {
                if (depth == 0) {
                    return new int[]{m.start(), m.end()};
                }
                depth--;
            } else if (!m.group(2).isEmpty()) {
                depth++;
            }
        }
        // With no matching close, the section runs to the end of the template.
        return new int[]{template.length(), template.length()};
    }

    private Object lookup(String name, Deque<Object> contexts) {
        if (".".equals(name)) {
            return contexts.peek();
        }
        for (Object context : contexts) {
            // Contexts that are not Maps are skipped by name lookup and are reachable only through
            // ".".
            if (context instanceof Map && ((Map<?, ?>) context).containsKey(name)) {
                return ((Map<?, ?>) context).get(name);
            }
        }
        return null;
    }

    private boolean isTruthy(Object value) {
        // The falsy values are null, Boolean false, the string "false", the empty string and any
        // empty Collection.
        if (value == null || Boolean.FALSE.equals(value) || "false".equals(value) || "".equals(value)) {
            return false;
        }
        return !(value instanceof Collection) || !((Collection<?>) value).isEmpty();
    }

    private String escape(String s) {
        // & is replaced first so that the entities added afterwards are not escaped a second time.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

#!/usr/bin/env python3
"""The data binding step of the build, as the Android build's binding compiler does it for layouts without
expressions: for each layout of src/main/res/layout whose root carries android:tag="layout/<name>_0" and whose
binding class some source names but no source defines, writes XxxBinding (a field for each view with an id,
the static inflate and bind methods) and XxxBindingImpl (the views mapped by id) into
com.sina.lottery.gai.databinding. An <include> with an id whose layout is a binding layout binds that layout.
GeneratedBinderMapper maps the layouts of these bindings (the app's mapper lists only its own layouts).

usage: databinding.py RES_LAYOUT_DIR OUT_DIR SOURCE_DIR...
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
PKG = 'com.sina.lottery.gai.databinding'
R = 'com.sina.lottery.gai.R'
VIEW_PKG = {'View', 'ViewStub', 'SurfaceView', 'TextureView', 'ViewGroup'}


def camel(name, upper):
    parts = [p for p in re.split(r'_', name) if p]
    s = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return (s[:1].upper() if upper else s[:1].lower()) + s[1:]


def main():
    layout_dir, out, sources = sys.argv[1], sys.argv[2], sys.argv[3:]
    defined, text = {}, []
    for src in sources:
        for d, _, files in os.walk(src):
            for f in files:
                if f.endswith(('.java', '.kt')):
                    body = open(os.path.join(d, f), encoding='utf-8', errors='ignore').read()
                    text.append(body)
                    m = re.search(r'^package\s+([\w.]+)', body, re.M)
                    defined[f.rsplit('.', 1)[0]] = (m.group(1) if m else '') + '.' + f.rsplit('.', 1)[0]
    named = set(re.findall(r'\b(\w+Binding)(?:Impl)?\b', '\n'.join(text)))

    roots = {}
    for f in sorted(os.listdir(layout_dir)):
        if f.endswith('.xml'):
            try:
                root = ET.parse(os.path.join(layout_dir, f)).getroot()
            except ET.ParseError:
                continue
            if root.get(A + 'tag') == 'layout/%s_0' % f[:-4]:
                roots[f[:-4]] = root

    def binding_type(layout):
        cls = camel(layout, True) + 'Binding'
        return defined.get(cls, PKG + '.' + cls)

    def view_type(el):
        tag = el.tag
        if tag == 'include':
            inc = (el.get('layout') or '').replace('@layout/', '')
            return binding_type(inc) if inc in roots else 'android.view.View', inc in roots
        if tag == 'view':
            tag = el.get('class') or 'View'
        if '.' in tag:
            return tag, False
        if tag == 'WebView':
            return 'android.webkit.WebView', False
        if tag in ('fragment', 'merge', 'requestFocus'):
            return 'android.view.View', False
        return ('android.view.' if tag in VIEW_PKG else 'android.widget.') + tag, False

    # a binding that is generated names the bindings of its included layouts
    grew = True
    while grew:
        grew = False
        for layout, root in roots.items():
            if camel(layout, True) + 'Binding' in named:
                for el in root.iter('include'):
                    inc = camel((el.get('layout') or '').replace('@layout/', '') or 'x', True) + 'Binding'
                    if el.get(A + 'id') and inc not in named:
                        named.add(inc)
                        grew = True

    os.makedirs(out, exist_ok=True)
    generated = []
    for layout, root in roots.items():
        cls = camel(layout, True) + 'Binding'
        if cls not in named or cls in defined or cls + 'Impl' in defined:
            continue
        generated.append(layout)
        fields, seen = [], set()
        for el in root.iter():
            vid = el.get(A + 'id')
            if not vid or '/' not in vid:
                continue
            rid = vid.split('/', 1)[1]
            name = camel(rid, False)
            if name in seen:
                continue
            seen.add(name)
            typ, is_binding = view_type(el)
            fields.append((name, rid, typ, 'root' if el is root else is_binding))
        root_type = view_type(root)[0]
        write_binding(out, cls, layout, fields)
        write_impl(out, cls, root_type, fields)
    write_mapper(out, generated)


def write_mapper(out, layouts):
    binders = ''.join('    if (layoutId == %s.layout.%s && "layout/%s_0".equals(view.getTag())) {\n'
                      '      return new %sImpl(component, view);\n    }\n' % (R, l, l, camel(l, True) + 'Binding')
                      for l in layouts)
    ids = ''.join('    if ("layout/%s_0".equals(tag)) {\n      return %s.layout.%s;\n    }\n' % (l, R, l) for l in layouts)
    src = '''package %(pkg)s;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GeneratedBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
%(binders)s    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
%(ids)s    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
''' % dict(pkg=PKG, binders=binders, ids=ids)
    open(os.path.join(out, 'GeneratedBinderMapper.java'), 'w').write(src)


def write_binding(out, cls, layout, fields):
    decl = ''.join('  @NonNull\n  public final %s %s;\n\n' % (t, n) for n, _, t, _ in fields)
    params = ''.join(', %s %s' % (t, n) for n, _, t, _ in fields)
    assign = ''.join('    this.%s = %s;\n' % (n, n) for n, _, _, _ in fields)
    src = '''package %(pkg)s;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class %(cls)s extends ViewDataBinding {
%(decl)s  protected %(cls)s(Object _bindingComponent, View _root, int _localFieldCount%(params)s) {
    super(_bindingComponent, _root, _localFieldCount);
%(assign)s  }

  @NonNull
  public static %(cls)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<%(cls)s>inflateInternal(inflater, %(R)s.layout.%(layout)s, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static %(cls)s inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<%(cls)s>inflateInternal(inflater, %(R)s.layout.%(layout)s, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static %(cls)s bind(@NonNull View view) {
    return (%(cls)s) bind(DataBindingUtil.getDefaultComponent(), view, %(R)s.layout.%(layout)s);
  }
}
''' % dict(pkg=PKG, cls=cls, decl=decl, params=params, assign=assign, R=R, layout=layout)
    open(os.path.join(out, cls + '.java'), 'w').write(src)


def write_impl(out, cls, root_type, fields):
    # the root is bindings[0]; the other views with ids follow in their order
    index, n = {}, 0
    for name, _, _, b in fields:
        if b == 'root':
            index[name] = 0
        else:
            n += 1
            index[name] = n
    ids = ''.join('    sViewsWithIds.put(%s.id.%s, %d);\n' % (R, rid, index[name]) for name, rid, _, b in fields if b != 'root')
    args = ''.join('\n        , %s' % ('(%s) androidx.databinding.DataBindingUtil.bind((android.view.View) bindings[%d])' % (t, index[name])
                                      if b is True else '(%s) bindings[%d]' % (t, index[name]))
                   for name, _, t, b in fields)
    src = '''package %(pkg)s;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class %(cls)sImpl extends %(cls)s {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
%(ids)s  }

  public %(cls)sImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, %(count)d, sIncludes, sViewsWithIds));
  }

  private %(cls)sImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0%(args)s
        );
    ((%(root)s) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
''' % dict(pkg=PKG, cls=cls, ids=ids, count=n + 1, args=args, root=root_type)
    open(os.path.join(out, cls + 'Impl.java'), 'w').write(src)


if __name__ == '__main__':
    main()

/*
 * An ArrayList that reports additions and removals to an optional Listener. Notifications go out
 * before the list changes, except for remove(int), which notifies after removing and only for a
 * non-null element. add and remove(Object) return false on a null argument without notifying.
 */
package com.baidu.platform.comapi.map.base;

import java.util.ArrayList;
import java.util.Collection;

/** 监听类，集成自ArrayList，对列表中添加的Object进行监听.
 * @param <E>
 */
public class ObservableList<E> extends ArrayList<E> {
	
	/** 监听接口，定义监听方法.
	 */
	public interface Listener {
		/**增加事件.
		 * @param object 被添加的对象
		 */
		void onAdded(Object object);
		/**删除事件.
		 * @param object 被删除的对象
		 */
		void onRemoved(Object object);
	}

	/**
	 * While null, the list changes without sending notifications.
	 */
	private Listener listener = null;

	/** 设置监听.
	 * @param listener 监听接口
	 */
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Override
	public boolean add(E object) {
		if (object == null) {
			return false;
		}
		
		if (listener != null) {
			listener.onAdded(object);
		}
		return super.add(object);
	}

	@Override
	public boolean addAll(Collection<? extends E> collection) {
		// Every element is reported before any of them is added.
		for (E e : collection) {
			if (listener != null) {
				listener.onAdded(e);
			}
		}

		return super.addAll(collection);
	}

	@Override
	public void clear() {
		// Each current element is reported before the list is emptied.
		for (E e : this) {
			if (listener != null) {
				listener.onRemoved(e);	
			}	
		}
		super.clear();
	}

	@Override
	public E remove(int index) {
		// The removed element is reported after removal, so the listener sees the list without it.
		E object = super.remove(index);
		if (listener != null && object != null) {
			listener.onRemoved(object);	
		}
		return object;
	}

	@Override
	public boolean remove(Object object) {
		if (object == null) {
			return false;
		}
		
		if (listener != null) {
			listener.onRemoved(object);	
		}
		return super.remove(object);
	}

	@Override
	public boolean removeAll(Collection<?> collection) {
		for (Object o : collection) {
			if (listener != null) {
				listener.onRemoved(o);	
			}	
		}
		return super.removeAll(collection);
	}

	@Override
	public boolean retainAll(Collection<?> collection) {
		// Elements missing from the argument are reported before the base class removes them.
		for (E e : this) {
			if (listener != null) {
				if (!collection.contains(e)) {
					listener.onRemoved(e);	
				}
			}	
		}
		return super.retainAll(collection);
	}
}

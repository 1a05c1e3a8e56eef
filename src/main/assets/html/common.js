// Shared by the screens' pages: keeps what the app sends through updateAsync.setData, shows it,
// and opens commands as native://command/<Logic method>?key=value.
var pageData = {};

window.updateAsync = {
  setData: function (json) {
    if (json.cardNumberClear) {
      document.querySelectorAll('input').forEach(function (input) { input.value = ''; });
    }
    Object.assign(pageData, json);
    document.querySelectorAll('[data-key]').forEach(function (el) {
      var value = pageData[el.dataset.key];
      el.textContent = value === undefined ? '' : typeof value === 'object' ? JSON.stringify(value) : value;
    });
    document.getElementById('data').textContent = JSON.stringify(pageData, null, 1);
    if (window.render) {
      window.render(pageData);
    }
  }
};

function commandUrl(name, params) {
  var query = Object.keys(params || {}).map(function (key) {
    return encodeURIComponent(key) + '=' + encodeURIComponent(params[key]);
  }).join('&');
  return 'native://command/' + name + (query ? '?' + query : '');
}

function command(name, params) {
  location.href = commandUrl(name, params);
}

// Sends a command with the values of the page's named inputs.
function formCommand(name) {
  var params = {};
  document.querySelectorAll('input[name]').forEach(function (input) { params[input.name] = input.value; });
  command(name, params);
}

(function () {
  var style = document.createElement('style');
  style.textContent = 'body{font-family:sans-serif;margin:12px;color:#222}h1{font-size:20px}'
    + 'a{display:block;padding:8px;margin:4px 0;background:#eef;color:#124;text-decoration:none;border-radius:4px}'
    + 'pre{white-space:pre-wrap;font-size:11px;background:#f6f6f6;padding:6px}.env{font-size:11px;color:#888}'
    + 'dt{font-weight:bold}input{font-size:16px;margin:4px 0}img{max-width:100%}';
  document.head.appendChild(style);
})();

window.addEventListener('load', function () { command('informJsReady'); });
